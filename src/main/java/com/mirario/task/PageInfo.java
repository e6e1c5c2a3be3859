package com.mirario.task;

/**
 * 分页信息：从1开始的页码（page、offset、pageNo 是同一个页码）与每页条数
 */
public class PageInfo {
    private int page = 1;
    private int pageSize = 10;

    public PageInfo() {
    }

    public PageInfo(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getOffset() {
        return page;
    }

    public void setOffset(int offset) {
        this.page = offset;
    }

    public int getPageNo() {
        return page;
    }

    public void setPageNo(int pageNo) {
        this.page = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }
}
