/*
 * Names of one speech recognition language in Korean, English, Japanese and Chinese, bound from
 * JSON by Jackson with unknown keys ignored. Each name defaults to empty. toString joins some of
 * them with labels that are built when it is called.
 */
package com.lansabex.meeting.outmeeting.vo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import qi.FQj;
import qi.IH;
import qi.Jq;
import qi.Jt;
import qi.Mq;
import qi.RQj;
import qi.Xs;
import qi.kq;
import qi.kt;

/**
 * 음성 인식 언어명에 대한 다국어 지원 클래스 정보
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SttLanguageName implements Serializable {
    @JsonProperty("korean")
    public String korean = "";

    @JsonProperty("english")
    public String english = "";

    @JsonProperty("japanese")
    public String japanese = "";

    @JsonProperty("chinese")
    public String chinese = "";

    public String getKorean() {
        return korean;
    }

    public String getEnglish() {
        return english;
    }

    public String getJapanese() {
        return japanese;
    }

    public String getChinese() {
        return chinese;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Each label comes from a helper called with a key computed from an XOR with a runtime
        // value. The names follow in the order korean, chinese, english.
        sb.append(RQj.Xt("", (short) (kt.qM() ^ 0x15d5), (short) (kt.qM() ^ 0x4161))).append(korean)
          .append(Jq.HM("", (short) (Xs.qM() ^ 0xffffa02a))).append(chinese)
          .append(FQj.yM("", (short) (Mq.qM() ^ 0x6f30))).append(english);
        short suffixKey = (short) (kq.qM() ^ 0x78a7);
        short suffixOffset = (short) (kq.qM() ^ 0x79e2);
        int[] suffixChars = new int["".length()];
        IH suffixReader = new IH("");
        int suffixLength = 0;
        while (suffixReader.zE()) {
            int codePoint = suffixReader.qE();
            Jt codec = Jt.qM(codePoint);
            // The closing suffix is built by raising each code point by suffixKey + index +
            // suffixOffset, so the shift grows by one per position.
            suffixChars[suffixLength] = codec.XC(suffixKey + suffixLength + codec.zC(codePoint) + suffixOffset);
            suffixLength++;
        }
        sb.append(new String(suffixChars, 0, suffixLength));
        return sb.toString();
    }
}
