package unnamed;

import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.lansabex.meeting.outmeeting.vo.Contact;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the device's phone book (READ_CONTACTS must be granted): one entry per e-mail address, with
 * the contact's name and mobile and work numbers. Contacts without an e-mail address are left out,
 * since members are invited by e-mail.
 */
public final class PhoneBookReader {

    private PhoneBookReader() {
    }

    public static List<Contact> readContacts() {
        List<Contact> contacts = new ArrayList<>();
        ContentResolver resolver = AppContext2.context.getContentResolver();
        Map<String, String[]> phones = readPhones(resolver);
        Cursor cursor = resolver.query(ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Email.CONTACT_ID,
                        ContactsContract.CommonDataKinds.Email.DISPLAY_NAME,
                        ContactsContract.CommonDataKinds.Email.ADDRESS},
                null, null, ContactsContract.CommonDataKinds.Email.DISPLAY_NAME + " ASC");
        if (cursor == null) {
            return contacts;
        }
        try {
            while (cursor.moveToNext()) {
                String email = cursor.getString(2);
                if (TextUtils.isEmpty(email)) {
                    continue;
                }
                String[] numbers = phones.get(cursor.getString(0));
                contacts.add(new Contact(cursor.getString(1), email, ConferenceMessages.PHONEBOOK_TITLE,
                        numbers != null ? numbers[0] : null, numbers != null ? numbers[1] : null));
            }
        } finally {
            cursor.close();
        }
        return contacts;
    }

    /** Mobile and work numbers by contact id. */
    private static Map<String, String[]> readPhones(ContentResolver resolver) {
        Map<String, String[]> phones = new HashMap<>();
        Cursor cursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                        ContactsContract.CommonDataKinds.Phone.TYPE,
                        ContactsContract.CommonDataKinds.Phone.NUMBER},
                null, null, null);
        if (cursor == null) {
            return phones;
        }
        try {
            while (cursor.moveToNext()) {
                String[] numbers = phones.get(cursor.getString(0));
                if (numbers == null) {
                    numbers = new String[2];
                    phones.put(cursor.getString(0), numbers);
                }
                int type = cursor.getInt(1);
                if (type == ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE && numbers[0] == null) {
                    numbers[0] = cursor.getString(2);
                } else if (type == ContactsContract.CommonDataKinds.Phone.TYPE_WORK && numbers[1] == null) {
                    numbers[1] = cursor.getString(2);
                }
            }
        } finally {
            cursor.close();
        }
        return phones;
    }
}
