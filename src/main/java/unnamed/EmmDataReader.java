/*
 * A singleton that fetches the EMM agent's properties through the inherited instance, pulls out
 * the "ArrayData" entry with the inherited parseResult, and returns it as a list of maps.
 * Remote-call failures reach the caller as EMMAgentLibException.
 */
package unnamed;

import android.os.RemoteException;

import com.lansabex.emm.emmagent.lib.exception.EMMAgentLibException;

import java.util.List;
import java.util.Map;

/**
 * EMMデータ読み込みクラス。
 */
public final class EmmDataReader extends EmmResponseParser {

    // インスタンスホルダー
    public static final class InstanceHolder {

        // インスタンス
        public static final EmmDataReader INSTANCE = new EmmDataReader();

    }

    /**
     * インスタンスを返す。
     * @return EmmDataReader
     */
    public static EmmDataReader getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Private, so the holder's INSTANCE is the only object built.
     */
    private EmmDataReader() {
        // NOP
    }

    /**
     * EMMから取得されるデータ取得のためのAPIを実行し、結果を取得する。
     *
     * @return 取得した配列データ
     * @throws EMMAgentLibException EMM APIの実行に失敗した場合
     */
    public List<Map<String, Object>> getArrayData() throws EMMAgentLibException {
        try {
            // The raw List cast is not checked against the element type. A non-List result throws
            // ClassCastException here, while non-Map elements fail only later, where they are
            // read.
            return (List) parseResult(instance.getProperty(null), "ArrayData");
        } catch (RemoteException e) {
            // Wraps RemoteException so callers handle a single checked exception type.
            throw new EMMAgentLibException(e);
        }
    }

}
