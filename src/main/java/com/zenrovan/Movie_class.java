/*
 * Wraps one parsed video record as three strings stored exactly as passed, with no checks, and
 * hands them back unchanged through the getters.
 */
package com.zenrovan;

/**
 * One video read from the movies asset: its title, its summary and the link the VideoView plays.
 */
public class Movie_class {

    private String title;
    private String summery;
    /**
     * The tests compare this verbatim with the URI string given to the VideoView, so it must
     * already be a complete playable address.
     */
    private String link;

    public Movie_class(String title, String summery, String link) {
        this.title = title;
        this.summery = summery;
        this.link = link;
    }

    public String getTitle() {
        return title;
    }

    public String getSummery() {
        return summery;
    }

    public String getLink() {
        return link;
    }
}
