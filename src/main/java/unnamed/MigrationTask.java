/*
 * Runs a schema migration on a Realm file once it is told how many instances currently hold the
 * file open. With no holders and an existing file, it opens the file and runs the migration inside
 * one transaction, from the file's stored version to the configured schemaVersion. It then stamps
 * the new version and commits. If the file is missing, it only sets migrationDone to true.
 */
package unnamed;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

public final class MigrationTask implements RealmInstanceRegistry.DeleteCallback {
    public final MigrationRunner.MigrationCallback callback;
    public final RealmFileConfig configuration;
    public final ProgressListener migration;
    public final AtomicBoolean migrationDone;

    public MigrationTask(RealmFileConfig realmConfiguration, AtomicBoolean migrationDone, ProgressListener migration, MigrationRunner.MigrationCallback callback) {
        this.configuration = realmConfiguration;
        this.migrationDone = migrationDone;
        this.migration = migration;
        this.callback = callback;
    }

    @Override
    public void onResult(int access) {
        if (access != 0) {
            throw new IllegalStateException(StrUtil.newBuilder("Cannot migrate a Realm file that is already open: ").append(this.configuration.path).toString());
        } else if (new File(this.configuration.path).exists()) {
            // A migration passed to the constructor takes precedence over the one in the
            // configuration.
            ProgressListener action = this.migration != null ? this.migration : this.configuration.migration;
            ProgressSource sharedRealm = null;
            try {
                sharedRealm = ProgressSource.open(this.configuration);
                sharedRealm.beginTransaction();
                action.onProgress(sharedRealm, sharedRealm.getVersion(), this.configuration.schemaVersion);
                sharedRealm.setVersion(this.configuration.schemaVersion);
                sharedRealm.commitTransaction();
            } catch (RuntimeException e) {
                // Any runtime failure rolls back the transaction, so the stored version is left
                // unchanged, and the failure is then rethrown.
                if (sharedRealm != null) {
                    sharedRealm.cancelTransaction();
                }
                throw e;
            } finally {
                if (sharedRealm != null) {
                    // The file is closed whether the migration succeeded or failed.
                    sharedRealm.close();
                    if ((RealmHelper.MigrationCallbackImpl) this.callback == null) {
                        throw null;
                    }
                }
            }
        } else {
            this.migrationDone.set(true);
        }
    }
}
