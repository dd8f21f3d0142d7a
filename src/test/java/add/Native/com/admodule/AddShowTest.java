/*
 * Runs AddShow.handleCall against the test server with the login tag, a three-entry map and a
 * temporary file. It checks that the reply reaching onLoaded is readable JSON that echoes the sent
 * fields.
 */
package add.Native.com.admodule;

import static org.junit.Assert.assertEquals;

import com.brasazo.AppTest;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class AddShowTest extends AppTest {

    @Test
    public void uploadPostsMultipartAndTheDecryptedReplyReachesOnLoaded() throws Exception {
        startServer();
        File file = File.createTempFile("upload", ".txt");
        Files.write(file.toPath(), "file content".getBytes());
        HashMap<String, String> map = new HashMap<>();
        map.put("social_id", "u-1");
        map.put("name", "Sam Upload");
        map.put("email", "sam@example.com");
        // A one-element array lets the anonymous listener hand back its answer. onFailed stores a
        // "failed:" text, which then makes the JSON parse fail.
        String[] reply = new String[1];
        new AddShow().handleCall(RuntimeEnvironment.getApplication(), Constants.TAG_LOGIN, map, file, new ErrorListner() {
            @Override
            public void onLoaded(String response) {
                reply[0] = response;
            }

            @Override
            public void onFailed(String error) {
                reply[0] = "failed: " + error;
            }
        });
        // The reply arrives off the main thread, so the main looper runs until the listener has
        // written its answer.
        idleUntil(() -> reply[0] != null);
        JSONObject json = new JSONObject(reply[0]);
        assertEquals("1", json.getString("status"));
        assertEquals("u-1", json.getJSONObject("data").getString("social_id"));
        assertEquals("Sam Upload", json.getJSONObject("data").getString("name"));
    }
}
