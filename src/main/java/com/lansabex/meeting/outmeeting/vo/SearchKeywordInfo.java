/*
 * Keeps the keyword and page position of a paged search between requests.
 */
package com.lansabex.meeting.outmeeting.vo;

/**
 * 검색 페이징 처리를 위한 데이터 저장
 */
public class SearchKeywordInfo {

    public String keyword; //검색어
    public int page;   //현재 페이지
    public int totalPage;  //전체 페이지 수

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    /**
     * Resets to an empty keyword and page 0. After clear, getKeyword returns an empty string,
     * while a new instance returns null until setKeyword is called.
     */
    public void clear() {
        this.keyword = "";
        this.page = 0;
        this.totalPage = 0;
    }
}
