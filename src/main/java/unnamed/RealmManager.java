package unnamed;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.io.File;

/**
 * Process-wide holder of one shared Realm handle; LOCK guards every assignment of realm so open,
 * close and lazy creation never interleave.
 */
public class RealmManager {

    public Realm realm = null;
    public static final Object LOCK = new Object();

    public void closeRealm(){
        ViewHelpers.logInfoWithString("gw", "closeRealm()");
        // Closing and nulling happen under the same lock so getRealm cannot hand out a handle
        // between the two steps.
        synchronized (LOCK){
            if (realm != null){
                realm.close();
                realm = null;
            }
        }
    }

    public void deleteAll(){
        ViewHelpers.logInfoWithString("gw", "deleteAll()");
        synchronized (LOCK){
            // Opens a handle only if none is held; the finally block closes it regardless, so
            // after this call realm is always null.
            if ( this.realm == null)
                this.realm = Realm.getDefaultInstance();
            try {

                // The callback runs against the handle passed in, clearing every table of the
                // schema; an exception anywhere is logged and swallowed.
                this.realm.executeTransaction( new Realm.Transaction(){
                    @Override
                    public void execute(Realm db) {
                        db.deleteAll();
                    }
                } );
            }
            catch(Exception e){
                Logger3.logError("gwe : " + e.getMessage()) ;
            }
            finally {
                // Runs even when the transaction throws, so callers never keep a handle that was
                // used for the wipe.
                if ( this.realm != null ){
                    this.realm.close();
                    this.realm = null;
                }
            }
        }
    }

    public static RealmManager getInstance(){
        return RealmManager.InstanceHolder.INSTANCE;
    }

    /**
     * The lock covers only lazy creation; the field is read again after release, so a concurrent
     * closeRealm can make this return null.
     */
    public Realm getRealm(){
        synchronized (LOCK){
            if (realm == null){
                realm = Realm.getDefaultInstance();
            }
        }

        return realm;

    }

    /**
     * Must run before the first Realm.getDefaultInstance() call, since it sets the default
     * configuration that opening relies on.
     */
    public void initialize(){
        ViewHelpers.logInfoWithString("gw", "initialize()");
        Realm.init(AppContext2.context);
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        File fileDir = new File(AppContext2.context.getFilesDir().getAbsolutePath()
                + "/realm/");
        // Checks run in this order so a plain file at the path is reported distinctly from a
        // failed mkdirs or a read-only directory.
        if (fileDir.isFile()) {
            throw new IllegalArgumentException("'dir' is a file, not a directory: " + fileDir.getAbsolutePath() + ".");
        }
        if (!fileDir.exists() && !fileDir.mkdirs()) {
            throw new IllegalArgumentException("Could not create the specified directory: " + fileDir.getAbsolutePath() + ".");
        }
        if (!fileDir.canWrite()) {
            throw new IllegalArgumentException("Realm directory is not writable: " + fileDir.getAbsolutePath() + ".");
        }
        builder.directory(fileDir);
        builder.allowWritesOnUiThread(true);
        Realm.setDefaultConfiguration(builder.build());

    }



    private RealmManager() {
    }

    public static class InstanceHolder {

        public static final RealmManager INSTANCE = new RealmManager();

    }
}
