package app.homework.ui;

/**
 * Mutable record of a user's name, class, section, roll number, contact and address strings, all
 * starting empty.
 */
public class UserProfile {
    public String name = "";
    public String className = "";
    public String section = "";
    public String rollNumber = "";
    public String email = "";
    public String phone = "";
    public String address = "";

    public UserProfile() {
    }

    public String getName() {
        return this.name;
    }
}
