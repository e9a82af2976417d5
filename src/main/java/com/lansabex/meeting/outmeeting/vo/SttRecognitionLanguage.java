/*
 * Deprecated speech recognition language that pairs a language code with its localized names.
 * getLabel picks one of those names from the device's current default locale. toString combines
 * the code with the names' own toString. Both methods build their comparison and label strings at
 * call time by shifting code points.
 */
package com.lansabex.meeting.outmeeting.vo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.Locale;

import qi.IH;
import qi.Jq;
import qi.Jt;
import qi.Mq;
import qi.Zs;
import qi.ei;
import qi.kq;
import qi.pQj;
import qi.pq;

/**
 *     STT 음성인식 언어 정보를 가지는 클래스.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Deprecated
public class SttRecognitionLanguage implements Serializable {
    @JsonProperty("languageCode")
    public String languageCode = "";

    @JsonProperty("languageName")
    public SttLanguageName languageName = new SttLanguageName();


    public String getLanguageCode() {
        return this.languageCode;
    }

    public SttLanguageName getLanguageName() {
        return this.languageName;
    }

    /**
     * 기기 시스템 언어에 맞는 언어명을 돌려준다.
     */
    public String getLabel() {
        String label;
        // Read on every call, so the label follows a locale change without rebuilding the object.
        String language = Locale.getDefault().getLanguage();

        short firstKey = (short) (kq.qM() ^ 0x6c06);
        int[] firstChars = new int["".length()];
        IH firstReader = new IH("");
        int firstLength = 0;
        while (firstReader.zE()) {
            int codePoint = firstReader.qE();
            Jt codec = Jt.qM(codePoint);
            // Here the shift is key XOR index, because the parentheses apply the ^ before the
            // subtraction.
            firstChars[firstLength] = codec.XC(codec.zC(codePoint) - (firstKey ^ firstLength));
            firstLength++;
        }

        // A match on the first string picks the Korean name and a match on the second picks the
        // Chinese one. Every other language falls back to the English name.
        if (language.equals(new String(firstChars, 0, firstLength))) {
            label = languageName.getKorean();
        } else {
            short secondKey = (short) (ei.qM() ^ 0xffffe302);
            int[] secondChars = new int["".length()];
            IH secondReader = new IH("");
            int secondLength = 0;
            while (secondReader.zE()) {
                int codePoint = secondReader.qE();
                Jt codec = Jt.qM(codePoint);
                int value = codec.zC(codePoint);
                short[] table = Jq.qM;
                // Because + binds tighter than ^, the shift is table[i % length] ^ (secondKey +
                // i).
                secondChars[secondLength] = codec.XC(value - (table[secondLength % table.length] ^ secondKey + secondLength));
                secondLength++;
            }

            if (language.equals(new String(secondChars, 0, secondLength))) {
                label = languageName.getChinese();
            } else {
                label = languageName.getEnglish();
            }
        }
        return label;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

        short prefixKey = (short) (Zs.qM() ^ 0xffff9976);
        int[] prefixChars = new int["".length()];
        IH prefixReader = new IH("");
        int prefixLength = 0;
        while (prefixReader.zE()) {
            int codePoint = prefixReader.qE();
            Jt codec = Jt.qM(codePoint);
            int value = codec.zC(codePoint);
            short[] table = Jq.qM;
            // Here the added shift is table[i % length] ^ (2 * prefixKey + i), again because + is
            // applied before ^.
            prefixChars[prefixLength] = codec.XC((table[prefixLength % table.length] ^ prefixKey + prefixKey + prefixLength) + value);
            prefixLength++;
        }

        short middleKey = (short) (pq.qM() ^ 0x1fb);
        short middleOffset = (short) (pq.qM() ^ 0x5721);
        int[] middleChars = new int["".length()];
        IH middleReader = new IH("");
        int middleLength = 0;
        while (middleReader.zE()) {
            int codePoint = middleReader.qE();
            Jt codec = Jt.qM(codePoint);
            // Each code point is lowered by middleKey + index and then by middleOffset.
            middleChars[middleLength] = codec.XC(codec.zC(codePoint) - (middleKey + middleLength) - middleOffset);
            middleLength++;
        }

        sb.append(new String(prefixChars, 0, prefixLength)).append(languageCode)
          .append(new String(middleChars, 0, middleLength))
          .append(languageName != null ? languageName.toString() : pQj.XM("", (short) (Mq.qM() ^ 0x7129)));
        return sb.toString();
    }
}
