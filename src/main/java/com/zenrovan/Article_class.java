/*
 * Wraps one parsed article: the constructor stores title and body exactly as passed, with no
 * checks, and the getters return them unchanged.
 */
package com.zenrovan;

/**
 * One article read from the articles asset: its title and its HTML body.
 */
public class Article_class {

    private String title;
    private String body;

    public Article_class(String title, String body) {
        this.title = title;
        this.body = body;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }
}
