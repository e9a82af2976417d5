/*
 * Profile of one member, holding a Korean and a non-Korean variant of name, class, department and
 * company, plus phone numbers. Instances start with empty strings, are filled from a Member
 * (trimmed, null turned into ""), or are copied from another instance. The display getters choose
 * one variant per field through pickByLocale, and the join methods combine those choices into
 * one-line strings.
 */
package unnamed;

import android.text.TextUtils;

import com.lansabex.meeting.protobuf.vcmsg.model.Member;

import java.io.Serializable;

import qi.TG;

public class MemberInfo2 extends TG
        implements Serializable {

    /**
     * 국가 언어가 한국인 경우 (Korean / Korea)
     */
    public String korClass;
    public String korDept;
    public String korName;
    public String korCompany;

    /**
     * 국가 언어가 한국 이외인 경우 (Ignore / ETC)
     */
    public String engClass;
    public String engDept;
    public String engName;
    public String engCompany;

    /**
     * 연락처
     */
    public String mobile;
    public String telephone;

    /**
     * Every text field starts as "", so the join methods never see null on a new, empty instance.
     */
    public MemberInfo2() {
        setKorClass("");
        setKorDept("");
        setKorName("");
        setKorCompany("");

        setEngClass("");
        setEngDept("");
        setEngName("");
        setEngCompany("");

        setTelephone("");
        setMobile("");
    }

    /**
     * Each name-like field is trimmed, and null becomes "". Telephone and mobile are copied as
     * they are, so they may still be null.
     */
    public MemberInfo2(Member member) {
        setKorClass(member.getKorClass() == null ? "" : member.getKorClass().trim());
        setKorDept(member.getKorDept() == null ? "" : member.getKorDept().trim());
        setKorName(member.getKorName() == null ? "" : member.getKorName().trim());
        setKorCompany(member.getKorCompany() == null ? "" : member.getKorCompany().trim());

        setEngClass(member.getEngClass() == null ? "" : member.getEngClass().trim());
        setEngDept(member.getEngDept() == null ? "" : member.getEngDept().trim());
        setEngName(member.getEngName() == null ? "" : member.getEngName().trim());
        setEngCompany(member.getEngCompany() == null ? "" : member.getEngCompany().trim());

        setTelephone(member.getTelephone());
        setMobile(member.getMobile());
    }

    /**
     * Fields are first blanked and then overwritten with the source's values; a null in the source
     * is copied as null.
     */
    public MemberInfo2(MemberInfo2 memberInfo2) {
        setKorClass("");
        setKorDept("");
        setKorName("");
        setKorCompany("");

        setEngClass("");
        setEngDept("");
        setEngName("");
        setEngCompany("");

        setTelephone("");
        setMobile("");

        setKorName(memberInfo2.getKorName());
        setKorClass(memberInfo2.getKorClass());
        setKorDept(memberInfo2.getKorDept());
        setKorCompany(memberInfo2.getKorCompany());

        setEngName(memberInfo2.getEngName());
        setEngClass(memberInfo2.getEngClass());
        setEngDept(memberInfo2.getEngDept());
        setEngCompany(memberInfo2.getEngCompany());

        setTelephone(memberInfo2.getTelephone());
        setMobile(memberInfo2.getMobile());
    }

    /**
     * Returns kor when the locale check passes and kor is non-empty. Otherwise it returns eng,
     * falling back to kor only when eng is empty. Example: kor "A", eng "" with the check failing
     * gives "A".
     */
    public final String pickByLocale(String kor, String eng) {
        if (AppContext.isLanguageMatched(AppContext2.isReady()) && !TextUtils.isEmpty(kor))
            return kor;
        return TextUtils.isEmpty(eng) ? kor : eng;
    }

    public String getUserName() {
        return pickByLocale(getKorName(), getEngName());
    }

    public String getCompanyName() {
        return pickByLocale(getKorCompany(), getEngCompany());
    }

    public String getClassName() {
        return pickByLocale(getKorClass(), getEngClass());
    }

    public String getDept() {
        return pickByLocale(getKorDept(), getEngDept());
    }

    /**
     * Starts with the Korean name and adds the other name only when it is non-empty and different.
     * Example: "A" and "B" with " " gives "A B"; "A" and "A" gives "A".
     */
    public String joinNames(CharSequence sep) {
        StringBuilder sb = new StringBuilder();
        sb.append(getKorName());
        if (!TextUtils.isEmpty(getEngName())
                && !TextUtils.equals(getKorName(), getEngName())) {
            if (sb.length() > 0) sb.append(sep);
            sb.append(getEngName());
        }
        return sb.length() > 0 ? sb.toString() : "";
    }

    /**
     * 직급 / 부서
     */
    public String joinClassAndDept(CharSequence sep) {
        // Uses the locale-picked class and department. Example: class "", dept "Sales" gives
        // "Sales" with no leading separator.
        StringBuilder sb = new StringBuilder();
        sb.append(getClassName());
        if (!TextUtils.isEmpty(getDept())) {
            if (sb.length() > 0) sb.append(sep);
            sb.append(getDept());
        }
        return sb.length() > 0 ? sb.toString() : "";
    }

    /**
     * Adds the company after class and department, using " / " only between non-empty parts.
     * Example: class "Manager", dept "", company "X" gives "Manager / X".
     */
    public String getPersonalInfoString() {
        StringBuilder sb = new StringBuilder(joinClassAndDept(" / "));
        if (!TextUtils.isEmpty(getCompanyName())) {
            if (sb.length() > 0) sb.append(" / ");
            sb.append(getCompanyName());
        }
        return sb.length() > 0 ? sb.toString() : "";
    }

    public String getKorClass() {
        return korClass;
    }

    public void setKorClass(String korClass) {
        this.korClass = korClass;
    }

    public String getKorDept() {
        return korDept;
    }

    public void setKorDept(String korDept) {
        this.korDept = korDept;
    }

    public String getKorName() {
        return korName;
    }

    public void setKorName(String korName) {
        this.korName = korName;
    }

    public String getKorCompany() {
        return korCompany;
    }

    public void setKorCompany(String korCompany) {
        this.korCompany = korCompany;
    }

    public String getEngClass() {
        return engClass;
    }

    public void setEngClass(String engClass) {
        this.engClass = engClass;
    }

    public String getEngDept() {
        return engDept;
    }

    public void setEngDept(String engDept) {
        this.engDept = engDept;
    }

    public String getEngName() {
        return engName;
    }

    public void setEngName(String engName) {
        this.engName = engName;
    }

    public String getEngCompany() {
        return engCompany;
    }

    public void setEngCompany(String engCompany) {
        this.engCompany = engCompany;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }
}
