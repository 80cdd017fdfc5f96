/*
 * Holds one row of search or list data: article title and body, movie title and summary, a link, a
 * position index and a kind from types. Callers fill only the fields for their kind and pass empty
 * strings for the rest. Videos, for example, leaves both article fields empty and sets the kind to
 * only_movie. Every field has a plain getter and setter, and getTypeInt and getTypeString give the
 * kind as a number or a name.
 */
package com.zenrovan;

public class SearchData {

            String txt_article_title;
            String txt_article_body;
            String txt_movie_title;
            String txt_movie_summery;
            String link;
            int index;
            types type;

            /**
             * The parameter order puts type before index, the reverse of the field order above, so
             * positional calls must pass the enum first.
             */
            public SearchData(String txt_article_title, String txt_article_body, String txt_movie_title,
                              String txt_movie_summery, String link, types type, int index) {
                        this.txt_article_title = txt_article_title;
                        this.txt_article_body = txt_article_body;
                        this.txt_movie_title = txt_movie_title;
                        this.txt_movie_summery = txt_movie_summery;
                        this.link = link;
                        this.type = type;
                        this.index = index;
            }

            public String getTxt_article_title() {
                        return txt_article_title;
            }

            public void setTxt_article_title(String txt_article_title) {
                        this.txt_article_title = txt_article_title;
            }

            public String getTxt_article_body() {
                        return txt_article_body;
            }

            public void setTxt_article_body(String txt_article_body) {
                        this.txt_article_body = txt_article_body;
            }

            public String getTxt_movie_title() {
                        return txt_movie_title;
            }

            public void setTxt_movie_title(String txt_movie_title) {
                        this.txt_movie_title = txt_movie_title;
            }

            public String getTxt_movie_summery() {
                        return txt_movie_summery;
            }

            public void setTxt_movie_summery(String txt_movie_summery) {
                        this.txt_movie_summery = txt_movie_summery;
            }

            public String getLink() {
                        return link;
            }

            public void setLink(String link) {
                        this.link = link;
            }

            public int getIndex() {
                        return index;
            }

            public void setIndex(int index) {
                        this.index = index;
            }

            public types getType() {
                        return type;
            }

            public void setType(types type) {
                        this.type = type;
            }

    /**
     * Returns the constant's declaration position: article gives 0, movie 1, only_movie 2. type
     * must be set, since ordinal() is called on it directly.
     */
    public int getTypeInt() {
        return type.ordinal();
    }

    /**
     * Returns the constant's declared name, such as "only_movie" for types.only_movie.
     */
    public String getTypeString() {
        return type.name();
    }

    /**
     * Ends with a newline so a printed list of these objects shows one entry per line.
     */
    @Override
    public String toString() {
        return "SearchData{" +
                "txt_article_title='" + txt_article_title + '\'' +
                ", txt_article_body='" + txt_article_body + '\'' +
                ", txt_movie_title='" + txt_movie_title + '\'' +
                ", txt_movie_summery='" + txt_movie_summery + '\'' +
                ", link='" + link + '\'' +
                ", type=" + type +
                ", index=" + index +
                "}\n";
    }
}
