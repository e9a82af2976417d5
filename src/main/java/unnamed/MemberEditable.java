/*
 * Read-write access to a member's contact details and identifier, each a String with a matching
 * getter and setter, so editing code can fill or read any implementation the same way.
 */
package unnamed;

public interface MemberEditable {
    void setName(String name);

    String getName();

    String getEmail();

    String getPhone();

    void setEmail(String email);

    void setPhone(String phone);

    String getDepartment();

    void setDepartment(String department);

    String getTitle();

    String getCompany();

    void setTitle(String title);

    void setCompany(String company);

    void setNote(String note);

    void setAddress(String address);

    String getNote();

    String getAddress();

    void setExtension(String extension);

    String getExtension();

    void setId(String id);

    String getId();
}
