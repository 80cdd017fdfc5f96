/*
 * Pairs a button label with the article's absolute index in the full list, so the first button on
 * the second page carries 4, not 0.
 */
package com.zenrovan;

/**
 * One title button on the Articles screen: the article's title and its index in Util.article_list.
 */
public class MyButtnn {

    private String title;
    private int index;

    public MyButtnn(String title, int index) {
        this.title = title;
        this.index = index;
    }

    public String getTitle() {
        return title;
    }

    public int getIndex() {
        return index;
    }
}
