/*
 * Plain holder for one giveaway record: twelve String fields, each reached only through its own
 * getter and setter, with no checks or conversion, so any field is null until it is set.
 */
package com.brasazo.pojo;

/**
 * One giveaway from the server's list: title (mainAmount), price (descriptionAmount) and the rest
 * as strings; the winner fields are filled for the Win tab only.
 */
public class GivePOJO {
    private String mainAmount;
    private String logo;
    private String descriptionAmount;
    private String description;
    private String id;
    /**
     * The join count is kept as text, e.g. "12", and is never parsed here, so any arithmetic on it
     * happens in the caller.
     */
    private String joining;
    /**
     * Both dates are kept as the server's text; nothing here parses or compares them.
     */
    private String created_date;
    private String end_date;
    /**
     * The four winner fields stay null unless they are set, so code that shows them must allow for
     * null.
     */
    private String winnerName;
    private String winnerEmail;
    private String winnerPhone;
    private String winnerAddress;

    /**
     * Getters hand back the stored reference and setters replace it; nothing is copied or trimmed.
     */
    public String getMainAmount() {
        return mainAmount;
    }

    public void setMainAmount(String mainAmount) {
        this.mainAmount = mainAmount;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getDescriptionAmount() {
        return descriptionAmount;
    }

    public void setDescriptionAmount(String descriptionAmount) {
        this.descriptionAmount = descriptionAmount;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getJoining() {
        return joining;
    }

    public void setJoining(String joining) {
        this.joining = joining;
    }

    /**
     * The getter and setter names keep the field's underscore, as those of end_date do.
     */
    public String getCreated_date() {
        return created_date;
    }

    public void setCreated_date(String created_date) {
        this.created_date = created_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public String getWinnerName() {
        return winnerName;
    }

    public void setWinnerName(String winnerName) {
        this.winnerName = winnerName;
    }

    public String getWinnerEmail() {
        return winnerEmail;
    }

    public void setWinnerEmail(String winnerEmail) {
        this.winnerEmail = winnerEmail;
    }

    public String getWinnerPhone() {
        return winnerPhone;
    }

    public void setWinnerPhone(String winnerPhone) {
        this.winnerPhone = winnerPhone;
    }

    public String getWinnerAddress() {
        return winnerAddress;
    }

    public void setWinnerAddress(String winnerAddress) {
        this.winnerAddress = winnerAddress;
    }
}
