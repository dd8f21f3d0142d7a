/*
 * Stand-in for the mapper that the data binding compiler generates into an app (no compiler runs
 * in this build). It is both the base class that the app's com.brasazo.DataBinderMapperImpl
 * extends and, as the instance DataBindingUtil 1.3.1 creates, the mapper that asks the app's
 * mapper and the mappers it depends on, in turn.
 */
package android.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DataBinderMapper {
    /** Read by ViewDataBinding: at 14 and above it tags the root with its binding. */
    public static final int TARGET_MIN_SDK = 14;

    private List<DataBinderMapper> mappers;

    /** Created on first use: subclasses run this class's constructor too. */
    private List<DataBinderMapper> mappers() {
        if (mappers == null) {
            DataBinderMapper app = new com.brasazo.DataBinderMapperImpl();
            mappers = new ArrayList<>();
            mappers.add(app);
            mappers.addAll(app.collectDependencies());
        }
        return mappers;
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        for (DataBinderMapper mapper : mappers()) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, view, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        for (DataBinderMapper mapper : mappers()) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, views, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    public int getLayoutId(String tag) {
        for (DataBinderMapper mapper : mappers()) {
            int layoutId = mapper.getLayoutId(tag);
            if (layoutId != 0) {
                return layoutId;
            }
        }
        return 0;
    }

    public String convertBrIdToString(int id) {
        for (DataBinderMapper mapper : mappers()) {
            String name = mapper.convertBrIdToString(id);
            if (name != null) {
                return name;
            }
        }
        return null;
    }

    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
