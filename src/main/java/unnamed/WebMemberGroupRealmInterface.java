/*
 * Getter and setter pairs for four Realm fields: contactName, contactNo, contactType, and
 * contactList, a RealmList of WebMemberInfo.
 */
package unnamed;

import com.lansabex.meeting.outmeeting.vo.WebMemberInfo;

public interface WebMemberGroupRealmInterface {
    String realmGet$contactName();

    String realmGet$contactNo();

    String realmGet$contactType();

    RealmList<WebMemberInfo> realmGet$contactList();

    void realmSet$contactName(String str);

    void realmSet$contactNo(String str);

    void realmSet$contactType(String str);

    void realmSet$contactList(RealmList<WebMemberInfo> realmList);
}
