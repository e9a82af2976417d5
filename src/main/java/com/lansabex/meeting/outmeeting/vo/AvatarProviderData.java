/*
 * Holds the paths and names passed to the avatar shape provider on the avatar creation screen. The
 * constructor derives uploadName from the package name through generateUploadName. That method
 * relies on the static mUserId, which all instances share and which generateUserId fills lazily
 * from a client id. The path and extension fields are set later through setters, so they stay null
 * until then.
 */
package com.lansabex.meeting.outmeeting.vo;

import android.text.TextUtils;

import qi.IH;
import qi.Jq;
import qi.Jt;
import qi.ei;
import qi.gK;
import qi.kq;
import qi.kt;
import qi.oD;
import qi.zQj;
import qi.zp;

/**
 * 아바타 제작화면의 아바타 형체 provider 에 전달할 값을 가지는 클래스.
 */
public class AvatarProviderData {

    /**
     * Shared by every instance. generateUploadName only calls generateUserId while this is empty,
     * so once it holds a value every later upload name reuses it.
     */
    public static String mUserId;

    public String thumbnailFileExtension;
    public String packageName; //package name
    public String uploadName;
    public String uploadThumbnailPath;  // 전송하고자 하는 썸네일 파일의 전체 경로 이름
    public String thumbnailPath;  // thumbnail 파일의 path
    public String gltfModelPath;  // 3D 모델 파일의 path

    public AvatarProviderData(String packageName) {
        this.packageName = packageName;
        // Computed once here, so assigning packageName afterwards does not update uploadName.
        this.uploadName = AvatarProviderData.generateUploadName(packageName);
    }

    public String getGltfModelPath() {
        return gltfModelPath;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getThumbnailFileExtension() {
        return thumbnailFileExtension;
    }

    public String getThumbnailPath() {
        return thumbnailPath;
    }

    public String getUploadName() {
        return uploadName;
    }

    public String getUploadThumbnailPath() {
        return uploadThumbnailPath;
    }

    public void setGltfModelPath(String gltfModelPath) {
        this.gltfModelPath = gltfModelPath;
    }

    public void setThumbnailFileExtension(String thumbnailFileExtension) {
        this.thumbnailFileExtension = thumbnailFileExtension;
    }

    public void setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }

    public void setUploadThumbnailPath(String uploadThumbnailPath) {
        this.uploadThumbnailPath = uploadThumbnailPath;
    }

    /**
     * Provider 에 넘길 Upload 이름을 만들어 낸다.
     */
    public static String generateUploadName(String packageName) {
        short prefixKey = (short) (ei.qM() ^ 0xffffc6a6);
        int[] prefixChars = new int["".length()];
        IH prefixReader = new IH("");
        int prefixLength = 0;
        while (prefixReader.zE()) {
            int codePoint = prefixReader.qE();
            Jt codec = Jt.qM(codePoint);
            int value = codec.zC(codePoint);
            short[] table = Jq.qM;
            // Because + binds tighter than ^, each code point is lowered by table[i % length] ^
            // (prefixKey + i). The modulo makes the table repeat for prefixes longer than it.
            prefixChars[prefixLength] = codec.XC(value - (table[prefixLength % table.length] ^ prefixKey + prefixLength));
            prefixLength++;
        }
        StringBuffer buffer = new StringBuffer(new String(prefixChars, 0, prefixLength));

        if (TextUtils.isEmpty(mUserId)) {
            generateUserId();
        }

        // Checked again because generateUserId leaves mUserId empty when no client id is
        // available. The name then has no user part and goes straight from prefix to package
        // segment.
        if (!TextUtils.isEmpty(mUserId)) {
            buffer.append(mUserId).append(zQj.ZM("", (short) (gK.qM() ^ 0xffffcb1f)));
        }

        // 구분자를 기준으로 패키지 이름의 가장 끝 부분을 찾는다.
        short separatorKey = (short) (kt.qM() ^ 0x41c5);
        short separatorOffset = (short) (kt.qM() ^ 0x96);
        int[] separatorChars = new int["".length()];
        IH separatorReader = new IH("");
        int separatorLength = 0;
        while (separatorReader.zE()) {
            int codePoint = separatorReader.qE();
            Jt codec = Jt.qM(codePoint);
            separatorChars[separatorLength] = codec.XC(codec.zC(codePoint) - (separatorKey + separatorLength) - separatorOffset);
            separatorLength++;
        }
        // Keeps only what follows the last separator. If the separator is absent, lastIndexOf
        // gives -1 and the +1 yields 0, so the whole packageName is used. For a last separator at
        // index 5, the result starts at index 6.
        String className = packageName.substring(packageName.lastIndexOf(new String(separatorChars, 0, separatorLength)) + 1);

        buffer.append(className);
        return buffer.toString();
    }

    /**
     * 사용자 고유 ID 을 보관한다.
     */
    public static void generateUserId() {
        // The client id comes from an oD instance fetched by number. When it is empty nothing is
        // assigned, and mUserId keeps its previous value.
        String clientId = (String) ((oD) oD.PwT(75827)).SQj(442515);
        if (!TextUtils.isEmpty(clientId)) {
            short delimiterKey = (short) (gK.qM() ^ 0xffffbe79);
            int[] delimiterChars = new int["".length()];
            IH delimiterReader = new IH("");
            int delimiterLength = 0;
            while (delimiterReader.zE()) {
                int codePoint = delimiterReader.qE();
                Jt codec = Jt.qM(codePoint);
                delimiterChars[delimiterLength] = codec.XC(delimiterKey + delimiterKey + delimiterKey + delimiterLength + codec.zC(codePoint));
                delimiterLength++;
            }
            // The user id is the part of the client id before the first delimiter. The client id
            // must contain that delimiter, since indexOf would return -1 and substring(0, -1)
            // throws.
            mUserId = clientId.substring(0, clientId.indexOf(new String(delimiterChars, 0, delimiterLength)));

            short argumentKey = (short) (kq.qM() ^ 0x68c3);
            short argumentOffset = (short) (kq.qM() ^ 0x7ef9);
            int[] argumentChars = new int["".length()];
            IH argumentReader = new IH("");
            int argumentLength = 0;
            while (argumentReader.zE()) {
                int codePoint = argumentReader.qE();
                Jt codec = Jt.qM(codePoint);
                argumentChars[argumentLength] = codec.XC(codec.zC(codePoint) - (argumentKey + argumentLength) + argumentOffset);
                argumentLength++;
            }
            ((Integer) zp.IbT(326046, new String(argumentChars, 0, argumentLength))).intValue();
        }
    }
}
