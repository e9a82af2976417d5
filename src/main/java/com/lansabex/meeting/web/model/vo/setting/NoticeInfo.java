/*
 * Models one notice summary read from the JSON keys articleTitle, articleContent, registrationDate
 * and articleNo. It extends PersistentObject and implements NoticeInfoAccessors. Each public
 * getter and setter goes through the matching realmGet$ or realmSet$ method instead of the field,
 * so a subclass that overrides those methods affects every caller. NoticeList fills its list with
 * these through RealmListNoticeInfoDeserializer, which builds each one using the no-argument
 * constructor.
 */
package com.lansabex.meeting.web.model.vo.setting;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import unnamed.FieldNameStrings;
import unnamed.ManagedProxy;
import unnamed.NoticeInfoAccessors;
import unnamed.PersistentObject;

@JsonIgnoreProperties(ignoreUnknown = true)
public class NoticeInfo extends PersistentObject implements NoticeInfoAccessors {

    @JsonProperty("articleTitle")
    public String mTitle;
    @JsonProperty("articleContent")
    public String mContent;
    @JsonProperty("registrationDate")
    public String mRegDate;
    /**
     * Defaults to 0 when articleNo is absent from the JSON.
     */
    @JsonProperty("articleNo")
    public int mArticleNo;

    /**
     * These values are filled once, when the class loads, from FieldNameStrings. Because they are
     * static, Jackson neither reads nor writes them.
     */
    public static final String FIELD_REG_DATE = FieldNameStrings.regDateField();
    public static final String FIELD_LANG_CODE = FieldNameStrings.langCodeField();
    public static final String FIELD_ARTICLE_NO = FieldNameStrings.articleNoField();

    public NoticeInfo() {
        // Managed proxies need their context set up on creation
        if (this instanceof ManagedProxy) {
            ((ManagedProxy) this).initContext();
        }
    }

    /**
     * Reads through realmGet$mArticleNo rather than the field, so an overriding subclass can
     * supply the value.
     */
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
     * Unless overridden, these methods simply return and store the plain fields. They are what the
     * public accessors above finally call.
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
    public void realmSet$mArticleNo(int mArticleNo) {
        this.mArticleNo = mArticleNo;
    }

    @Override
    public void realmSet$mContent(String mContent) {
        this.mContent = mContent;
    }

    @Override
    public void realmSet$mRegDate(String mRegDate) {
        this.mRegDate = mRegDate;
    }

    @Override
    public void realmSet$mTitle(String mTitle) {
        this.mTitle = mTitle;
    }
}
