/*
 * Holds one passbook line as plain strings with no parsing or checks. Each field except credit
 * also has a matching getter.
 */
package app.assessment.model;

/**
 * One line of the points passbook.
 */
public class PassbookEntry {
    /**
     * Unlike the other fields, credit has no getter, so it is read directly.
     */
    public String credit;
    public String date;
    public String id;
    public String notes;
    public String points;
    public String productId;
    public String studentId;
    public String totalConsumed;
    public String currentPoints;

    public String getDate() {
        return date;
    }

    public String getId() {
        return id;
    }

    public String getNotes() {
        return notes;
    }

    public String getPoints() {
        return points;
    }

    public String getProductId() {
        return productId;
    }

    public String getStudentId() {
        return studentId;
    }

    public String getTotalConsumed() {
        return totalConsumed;
    }

    public String getCurrentPoints() {
        return currentPoints;
    }
}
