/*
 * Stores a notice summary made of its number, title, date and content, read from JSON and exposed
 * through the proxy interface the class implements. Each public getter and setter goes through the
 * matching realmGet$ or realmSet$ method rather than the field. A subclass that overrides those
 * methods can therefore redirect reads and writes, while a plain instance uses the fields
 * directly.
 */
package com.lansabex.meeting.outmeeting.vo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import unnamed.NoticeInfoRealmProxyInterface;
import unnamed.RealmObjectProxy;
import unnamed.RealmObjectUtils;

@JsonIgnoreProperties(ignoreUnknown = true)
public class NoticeInfo extends RealmObjectUtils implements NoticeInfoRealmProxyInterface {

    @JsonProperty("articleNo")
    public int mArticleNo;

    @JsonProperty("articleTitle")
    public String mTitle;

    @JsonProperty("registrationDate")
    public String mRegDate;

    @JsonProperty("articleContent")
    public String mContent;

    /**
     * NoticeInfo does not itself implement RealmObjectProxy, so only a subclass instance that does
     * has its object context injected. A plain new NoticeInfo skips this step.
     */
    public NoticeInfo() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public int getArticleNo() {
        return realmGet$mArticleNo();
    }

    public String getContent() {
        return realmGet$mContent();
    }

    public String getRegDate() {
        return realmGet$mRegDate();
    }

    public String getTitle() {
        return realmGet$mTitle();
    }

    public void setArticleNo(int articleNo) {
        realmSet$mArticleNo(articleNo);
    }

    public void setContent(String content) {
        realmSet$mContent(content);
    }

    public void setRegDate(String regDate) {
        realmSet$mRegDate(regDate);
    }

    public void setTitle(String title) {
        realmSet$mTitle(title);
    }

    /**
     * These overrides give plain field storage, which the accessors above use when no subclass
     * overrides them.
     */
    @Override
    public int realmGet$mArticleNo() {
        return mArticleNo;
    }

    @Override
    public String realmGet$mContent() {
        return mContent;
    }

    @Override
    public String realmGet$mRegDate() {
        return mRegDate;
    }

    @Override
    public String realmGet$mTitle() {
        return mTitle;
    }

    @Override
    public void realmSet$mArticleNo(int articleNo) {
        mArticleNo = articleNo;
    }

    @Override
    public void realmSet$mContent(String content) {
        mContent = content;
    }

    @Override
    public void realmSet$mRegDate(String regDate) {
        mRegDate = regDate;
    }

    @Override
    public void realmSet$mTitle(String title) {
        mTitle = title;
    }

    /**
     * FIELD_ARTICLE_NO and FIELD_REG_DATE spell out the Java field names, so renaming those fields
     * means changing these strings as well.
     */
    public static final String FIELD_ARTICLE_NO = "mArticleNo";
    public static final String FIELD_LANG_CODE = "mLangCode";
    public static final String FIELD_REG_DATE = "mRegDate";
}
