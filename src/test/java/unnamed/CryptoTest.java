package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;

import com.lansabex.common.util.HardeningException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CryptoTest {

    @Test
    public void aStoredSecretReadsBackButIsNotStoredInPlain() throws Exception {
        String stored = Crypto.encrypt("1234");
        assertNotEquals("1234", stored);
        assertEquals("1234", Crypto.decrypt(stored));
        assertEquals(Crypto.encryptKey("LUT"), Crypto.encryptKey("LUT"));
        assertNotEquals("LUT", Crypto.encryptKey("LUT"));
    }

    @Test(expected = HardeningException.class)
    public void aValueThatWasNotEncryptedIsRefused() throws Exception {
        Crypto.decrypt("not encrypted");
    }
}
