/*
 * Static helpers for the update flow: formatting a byte count as sized text, deleting downloaded
 * files, handing an APK file to the system installer, and checking whether either of two package
 * names yields an Intent. Each public method passes a selector and its arguments to DMj, which
 * reduces the selector modulo a value built from kq.qM() and runs the matching case.
 * deleteDownloadFiles and deleteFiles re-enter DMj, which is how the recursive delete works. Text
 * used at run time, including log messages and the static fields, is rebuilt from encoded input by
 * per-character arithmetic before use. Any Throwable raised inside DMj leaves it unchanged through
 * rethrow.
 */
package com.lansabex.meeting.outmeeting.manager;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.core.content.FileProvider;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.DecimalFormat;

import qi.FQj;
import qi.Hv;
import qi.IH;
import qi.Jq;
import qi.Jt;
import qi.Mq;
import qi.RQj;
import qi.Xs;
import qi.Zs;
import qi.ei;
import qi.gK;
import qi.iQj;
import qi.kq;
import qi.kt;
import qi.pQj;
import qi.pq;
import qi.rQj;
import qi.uQj;
import qi.zQj;
import qi.zp;

public class UpdateUtil {
    public static final String TAG;
    public static final String PACKAGE_NAME_PLAY_STORE_NEW;
    public static final String PACKAGE_NAME_PLAY_STORE_OLD;

    static {
        // decode the obfuscated constants
        short tagKey = (short) (kq.qM() ^ 0x61b7);
        int[] tagCodes = new int["".length()];
        IH tagReader = new IH("");
        int tagIndex = 0;
        while (tagReader.zE()) {
            int codePoint = tagReader.qE();
            Jt glyph = Jt.qM(codePoint);
            // Each code point is shifted down by the key plus its position; the two package-name
            // fields below use the same loop with different key mixing and sign.
            tagCodes[tagIndex] = glyph.XC(glyph.zC(codePoint) - (tagKey + tagIndex));
            tagIndex++;
        }
        TAG = new String(tagCodes, 0, tagIndex);

        int oldSeed = pq.qM();
        // The key XORs a seed from pq.qM() with Zs.qM() and a constant, then truncates to a short.
        short oldKey = (short) (Zs.qM() ^ (oldSeed ^ 0xa588e072));
        int[] oldCodes = new int["".length()];
        IH oldReader = new IH("");
        int oldIndex = 0;
        while (oldReader.zE()) {
            int codePoint = oldReader.qE();
            Jt glyph = Jt.qM(codePoint);
            oldCodes[oldIndex] = glyph.XC(oldKey + oldKey + oldIndex + glyph.zC(codePoint));
            oldIndex++;
        }
        PACKAGE_NAME_PLAY_STORE_OLD = new String(oldCodes, 0, oldIndex);

        int newSeed = pq.qM();
        // pq.qM() is read twice, once into newSeed and once inline, and the two reads are XORed
        // with the constant.
        short newKey = (short) (pq.qM() ^ (newSeed ^ 0x5a773f5e));
        int[] newCodes = new int["".length()];
        IH newReader = new IH("");
        int newIndex = 0;
        while (newReader.zE()) {
            int codePoint = newReader.qE();
            Jt glyph = Jt.qM(codePoint);
            newCodes[newIndex] = glyph.XC(newKey + newIndex + glyph.zC(codePoint));
            newIndex++;
        }
        PACKAGE_NAME_PLAY_STORE_NEW = new String(newCodes, 0, newIndex);
    }

    /**
     * Every case runs inside one try so checked exceptions from reflection leave through rethrow;
     * a remainder with no case returns null.
     */
    public static Object DMj(int i, Object... objArr) {
        try {
            Object result = null;
            switch (i % (0x7217663 ^ kq.qM())) {
                case 3: {
                    // The argument must be a boxed Long; any other type or null throws when cast
                    // or unboxed.
                    long bytes = (Long) objArr[0];
                    String unit0 = Jq.vM("", (short) (Xs.qM() ^ 0xffffb44f));
                    short unit1Key = (short) (gK.qM() ^ 0xfffff7aa);
                    short unit1Offset = (short) (gK.qM() ^ 0xffffdf80);
                    int[] unit1Codes = new int["".length()];
                    IH unit1Reader = new IH("");
                    int unit1Index = 0;
                    while (unit1Reader.zE()) {
                        int codePoint = unit1Reader.qE();
                        Jt glyph = Jt.qM(codePoint);
                        unit1Codes[unit1Index] = glyph.XC(unit1Key + unit1Index + glyph.zC(codePoint) - unit1Offset);
                        unit1Index++;
                    }
                    String unit1 = new String(unit1Codes, 0, unit1Index);
                    String unit2 = uQj.kt("", (short) (gK.qM() ^ 0xfffff61e), (short) (gK.qM() ^ 0xffffb43b));
                    String unit3 = rQj.zt("", (short) (Zs.qM() ^ 0xffffa585), (short) (Zs.qM() ^ 0xffff8abf));
                    String unit4 = pQj.Yt("", (short) (kq.qM() ^ 0x295c), (short) (kq.qM() ^ 0x3c58));
                    short unit5Key = (short) (pq.qM() ^ 0x7cef);
                    short unit5Step = (short) (pq.qM() ^ 0x50fc);
                    int[] unit5Codes = new int["".length()];
                    IH unit5Reader = new IH("");
                    int unit5Index = 0;
                    while (unit5Reader.zE()) {
                        int codePoint = unit5Reader.qE();
                        Jt glyph = Jt.qM(codePoint);
                        short[] masks = Jq.qM;
                        // This unit, like the log tag in the manager, subtracts a cycled
                        // mask-table entry mixed with the position times a step plus a key.
                        unit5Codes[unit5Index] = glyph.XC(glyph.zC(codePoint)
                                - (masks[unit5Index % masks.length] ^ unit5Index * unit5Step + unit5Key));
                        unit5Index++;
                    }
                    // Units are indexed by the power of 1024, so the six entries cover exponents 0
                    // through 5.
                    String[] units = {unit0, unit1, unit2, unit3, unit4, new String(unit5Codes, 0, unit5Index)};
                    short infixKey = (short) (Xs.qM() ^ 0xffff90d3);
                    int[] infixCodes = new int["".length()];
                    IH infixReader = new IH("");
                    int infixIndex = 0;
                    while (infixReader.zE()) {
                        int codePoint = infixReader.qE();
                        Jt glyph = Jt.qM(codePoint);
                        infixCodes[infixIndex] = glyph.XC(glyph.zC(codePoint) - (infixKey + infixKey + infixIndex));
                        infixIndex++;
                    }
                    String infix = new String(infixCodes, 0, infixIndex);
                    // Zero takes its own branch because Math.log(0) is negative infinity, which
                    // gives no usable exponent or index.
                    if (bytes != 0L) {
                        double value = bytes;
                        // power of 1024 selects the unit
                        int exponent = (int) Math.floor(Math.log(value) / Math.log(1024.0));
                        short patternKey = (short) (kq.qM() ^ 0x18e7);
                        int[] patternCodes = new int["".length()];
                        IH patternReader = new IH("");
                        int patternIndex = 0;
                        while (patternReader.zE()) {
                            int codePoint = patternReader.qE();
                            Jt glyph = Jt.qM(codePoint);
                            patternCodes[patternIndex] = glyph.XC((patternKey ^ patternIndex) + glyph.zC(codePoint));
                            patternIndex++;
                        }
                        String pattern = new String(patternCodes, 0, patternIndex);
                        // For 1536 bytes, log(1536)/log(1024) is about 1.06, so the exponent is 1.
                        // 1536/1024 gives 1.5, which is formatted by the pattern and followed by
                        // the infix and units[1]. Values 1 to 1023 give exponent 0 and are printed
                        // unscaled.
                        result = new DecimalFormat(pattern).format(value / Math.pow(1024.0, Math.floor(exponent)))
                                + infix + units[exponent];
                    } else {
                        short zeroKey = (short) (Mq.qM() ^ 0x31bb);
                        short zeroOffset = (short) (Mq.qM() ^ 0x3133);
                        int[] zeroCodes = new int["".length()];
                        IH zeroReader = new IH("");
                        int zeroIndex = 0;
                        while (zeroReader.zE()) {
                            int codePoint = zeroReader.qE();
                            Jt glyph = Jt.qM(codePoint);
                            zeroCodes[zeroIndex] = glyph.XC(zeroKey + zeroIndex + glyph.zC(codePoint) + zeroOffset);
                            zeroIndex++;
                        }
                        StringBuilder sb = new StringBuilder();
                        // The zero text uses its own encoded string plus the same infix and the
                        // first unit.
                        result = sb.append(new String(zeroCodes, 0, zeroIndex)).append(infix).append(units[0]).toString();
                    }
                    break;
                }
                case 4:
                    // Goes through deleteFiles and so re-enters DMj, removing the downloads folder
                    // under Hv.hM's external files directory with all its contents.
                    // getExternalFilesDir can return null, which the delete case logs and ignores.
                    deleteFiles(Hv.hM.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS));
                    break;
                case 5: {
                    File file = (File) objArr[0];
                    // Null logs a message and deletes nothing.
                    if (file == null) {
                        zp.IbT(326046, FQj.QM("", (short) (ei.qM() ^ 0xffffdd7d)));
                        break;
                    }
                    // listFiles returns null for a non-directory or on an I/O error; then only the
                    // file itself is deleted.
                    File[] children = file.listFiles();
                    if (children != null) {
                        // Depth-first: each subdirectory is emptied by a recursive call before its
                        // own delete, because File.delete only removes empty directories.
                        for (File file2 : children) {
                            if (file2.isDirectory()) {
                                deleteFiles(file2);
                            } else {
                                file2.delete();
                            }
                        }
                    }
                    // Runs last so that a directory has already been emptied.
                    file.delete();
                    break;
                }
                case 6: {
                    Context context = (Context) objArr[0];
                    File file = (File) objArr[1];
                    short fallbackKey = (short) (Xs.qM() ^ 0xffffa2f5);
                    int[] fallbackCodes = new int["".length()];
                    IH fallbackReader = new IH("");
                    int fallbackIndex = 0;
                    while (fallbackReader.zE()) {
                        int codePoint = fallbackReader.qE();
                        Jt glyph = Jt.qM(codePoint);
                        short[] masks = Jq.qM;
                        fallbackCodes[fallbackIndex] = glyph.XC(glyph.zC(codePoint)
                                - (masks[fallbackIndex % masks.length] ^ fallbackKey + fallbackIndex));
                        fallbackIndex++;
                    }
                    // Built before the version check, though only the branch below API 24 uses it.
                    String fallbackAction = new String(fallbackCodes, 0, fallbackIndex);
                    // A null or missing file does nothing and logs nothing.
                    if (file != null && file.exists()) {
                        if (Build.VERSION.SDK_INT >= 24) {
                            String action = zQj.ZM("", (short) (pq.qM() ^ 0x18cc));
                            try {
                                Intent intent = new Intent(action);
                                String authority = iQj.Kt("", (short) (gK.qM() ^ 0xffff8543), (short) (gK.qM() ^ 0xfffff9ba));
                                intent.setData(FileProvider.getUriForFile(context, authority, file));
                                // 268435457 is 0x10000001: FLAG_ACTIVITY_NEW_TASK (0x10000000),
                                // needed when context is not an activity, plus
                                // FLAG_GRANT_READ_URI_PERMISSION (0x1), so the receiving app can
                                // read the content URI.
                                intent.setFlags(268435457);
                                context.startActivity(intent);
                            } catch (Exception e) {
                                short prefixKey = (short) (ei.qM() ^ 0xffffd64a);
                                int[] prefixCodes = new int["".length()];
                                IH prefixReader = new IH("");
                                int prefixIndex = 0;
                                while (prefixReader.zE()) {
                                    int codePoint = prefixReader.qE();
                                    Jt glyph = Jt.qM(codePoint);
                                    prefixCodes[prefixIndex] = glyph.XC(prefixKey + prefixKey + prefixKey + prefixIndex
                                            + glyph.zC(codePoint));
                                    prefixIndex++;
                                }
                                StringBuilder sb2 = new StringBuilder();
                                sb2.append(new String(prefixCodes, 0, prefixIndex));
                                sb2.append(e.getMessage());
                                zp.IbT(326046, sb2.toString());
                            }
                        } else {
                            try {
                                Intent intent2 = new Intent(fallbackAction);
                                // Sets the same action the constructor already set.
                                intent2.setAction(fallbackAction);
                                Uri fromFile = Uri.fromFile(file);
                                String mimeType = RQj.VM("", (short) (Xs.qM() ^ 0xffffdac7), (short) (Xs.qM() ^ 0xffff87dc));
                                // Data and type are set in one call because setData and setType
                                // each clear the other.
                                intent2.setDataAndType(fromFile, mimeType);
                                intent2.setFlags(268435457);
                                context.startActivity(intent2);
                            } catch (Exception e2) {
                                // Failures below API 24 are swallowed; only the message is read.
                                e2.getMessage();
                            }
                        }
                    }
                    break;
                }
                case 7: {
                    PackageManager packageManager = Hv.hM.getPackageManager();
                    // Stays false unless one of the two lookups returns a non-null Intent.
                    boolean installed = false;
                    // The label lets the double-miss path leave the block early, skipping the
                    // success log and the assignment to true.
                    lookup:
                    if (packageManager != null) {
                        String packageName = Jq.qM("", (short) (kq.qM() ^ 0x7b79));
                        // The class, the parameter type and the method name are all resolved by
                        // name at run time. The method is invoked on packageManager with the first
                        // package name, so packageManager must be an instance of managerClass or
                        // invoke throws.
                        Class<?> managerClass = Class.forName(iQj.zM("", (short) (kt.qM() ^ 0x7b04)));
                        Class<?>[] paramTypes = new Class[1];
                        short paramKey = (short) (Zs.qM() ^ 0xffffdf28);
                        int[] paramCodes = new int["".length()];
                        IH paramReader = new IH("");
                        int paramIndex = 0;
                        while (paramReader.zE()) {
                            int codePoint = paramReader.qE();
                            Jt glyph = Jt.qM(codePoint);
                            paramCodes[paramIndex] = glyph.XC(paramKey + paramIndex + glyph.zC(codePoint));
                            paramIndex++;
                        }
                        paramTypes[0] = Class.forName(new String(paramCodes, 0, paramIndex));
                        short nameKey = (short) (kq.qM() ^ 0xd90);
                        int[] nameCodes = new int["".length()];
                        IH nameReader = new IH("");
                        int nameIndex = 0;
                        while (nameReader.zE()) {
                            int codePoint = nameReader.qE();
                            Jt glyph = Jt.qM(codePoint);
                            nameCodes[nameIndex] = glyph.XC(glyph.zC(codePoint) - (nameKey + nameKey + nameKey + nameIndex));
                            nameIndex++;
                        }
                        Method method = managerClass.getMethod(new String(nameCodes, 0, nameIndex), paramTypes);
                        Object launchIntent;
                        try {
                            method.setAccessible(true);
                            launchIntent = method.invoke(packageManager, packageName);
                        } catch (InvocationTargetException e) {
                            // The wrapper is unwrapped so callers see the exception the invoked
                            // method itself threw; the outer catch passes it on through rethrow.
                            throw e.getCause();
                        }
                        // A null result retries with a second package name through a second method
                        // lookup built the same way.
                        if ((Intent) launchIntent == null) {
                            String fallbackPackageName = uQj.xM("", (short) (Xs.qM() ^ 0xffffa788),
                                    (short) (Xs.qM() ^ 0xfffff470));
                            Class<?> fallbackClass = Class.forName(uQj.kt("",
                                    (short) (Xs.qM() ^ 0xffffa865), (short) (Xs.qM() ^ 0xffffa047)));
                            Class<?>[] fallbackTypes = new Class[1];
                            short typeKey = (short) (Xs.qM() ^ 0xffffd03e);
                            short typeStep = (short) (Xs.qM() ^ 0xffffb943);
                            int[] typeCodes = new int["".length()];
                            IH typeReader = new IH("");
                            int typeIndex = 0;
                            while (typeReader.zE()) {
                                int codePoint = typeReader.qE();
                                Jt glyph = Jt.qM(codePoint);
                                typeCodes[typeIndex] = glyph.XC(glyph.zC(codePoint) - (typeIndex * typeStep ^ typeKey));
                                typeIndex++;
                            }
                            fallbackTypes[0] = Class.forName(new String(typeCodes, 0, typeIndex));
                            Method fallbackMethod = fallbackClass.getMethod(pQj.Yt("",
                                    (short) (Mq.qM() ^ 0x1c89), (short) (Mq.qM() ^ 0x2247)), fallbackTypes);
                            Object fallbackIntent;
                            try {
                                fallbackMethod.setAccessible(true);
                                fallbackIntent = fallbackMethod.invoke(packageManager, fallbackPackageName);
                            } catch (InvocationTargetException e) {
                                throw e.getCause();
                            }
                            if ((Intent) fallbackIntent == null) {
                                // Both lookups returned null: log, then leave the labelled block
                                // with installed still false.
                                zp.IbT(221259, RQj.Xt("", (short) (Xs.qM() ^ 0xffffa806), (short) (Xs.qM() ^ 0xffffe965)));
                                break lookup;
                            }
                        }
                        // Reached when either lookup gave a non-null result.
                        short foundKey = (short) (gK.qM() ^ 0xffffc31a);
                        int[] foundCodes = new int["".length()];
                        IH foundReader = new IH("");
                        int foundIndex = 0;
                        while (foundReader.zE()) {
                            int codePoint = foundReader.qE();
                            Jt glyph = Jt.qM(codePoint);
                            foundCodes[foundIndex] = glyph.XC(glyph.zC(codePoint) - (foundKey + foundKey + foundIndex));
                            foundIndex++;
                        }
                        zp.IbT(221259, new String(foundCodes, 0, foundIndex));
                        installed = true;
                    }
                    result = installed;
                    break;
                }
                default:
                    return null;
            }
            return result;
        } catch (Throwable thrown) {
            // rethrow never returns; the throw keyword only lets the compiler see that this path
            // ends.
            throw rethrow(thrown);
        }
    }

    public static String byteCalculation(long l) {
        return (String) DMj(483229, l);
    }

    public static void deleteDownloadFiles() {
        DMj(331858, new Object[0]);
    }

    public static void deleteFiles(File file) {
        DMj(244529, file);
    }

    public static void installApk(Context context, File file) {
        DMj(314394, context, file);
    }

    public static boolean isPlayStoreInstalled() {
        return ((Boolean) DMj(471589, new Object[0])).booleanValue();
    }

    // passes checked exceptions through unchanged
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
