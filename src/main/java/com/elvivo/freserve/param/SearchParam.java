package com.elvivo.freserve.param;

/** The text of a search, posted to the result list. */
public class SearchParam {
    public String searchContent;
}
