/*
 * Keeps app-wide static state, chiefly article and movie lists that setInfo fills from two asset
 * text files, splitting records on "<t1>" and fields on "<t2>". Articles use two fields and movies
 * three, passed in order to the Article_class and Movie_class constructors. The lists stay empty
 * until setInfo runs.
 */
package com.zenrovan;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class Util {

    public static final int NUM_OF_BOTTUN = 4;

    /**
     * Only appended to here, so a second setInfo call adds every record again.
     */
    public static List<Article_class> article_list = new ArrayList<>();
    public static List<Movie_class> movie_list = new ArrayList<>();
    public static int curentIndex;
    public static int fragBottunsIndex = 0;


    public static int getFragBottunsIndex() {
        return fragBottunsIndex;
    }

    public static void setFragBottunsIndex(int fragBottunsIndex) {
        Util.fragBottunsIndex = fragBottunsIndex;
    }

    /**
     * Only curentIndex is reset; fragBottunsIndex keeps its value.
     */
    public static void resetIndex()
        {
            curentIndex = 0;
        }
    public static String urlDirect="https://stats.example/stats/imgred.php/?cl_id=CLIENT_ID&id_app=APP_ID&did=3923&tname=MzkyMy1iMzY1LWJldHRpbmctZ3VpZGUtMg==&rimg=u";


    /**
     * Lines are joined with no separator, so lines "A" and "B" become "AB". A failed open or read
     * is logged, and parsing goes on with whatever text was read. An empty text splits to one
     * empty chunk, which is skipped.
     */
    public static void setInfo(String fileNameA, String fileNameM, Context context) {
        StringBuilder str_buffer = new StringBuilder();
        try {
            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(context.getAssets().open(fileNameA)));
            String mLine;
            while ((mLine = reader.readLine()) != null) {
                str_buffer.append(mLine);
            }

            reader.close();
            Log.e("IOE ", str_buffer.toString());
        } catch (IOException e) {
            //log the exception
            Log.e("IOException", " " + e.getMessage());

        }
        // Each non-empty chunk must contain at least one "<t2>", otherwise tmp[1] throws
        // ArrayIndexOutOfBoundsException. The text begins with "<t1>", so the first chunk is empty.
        String[] content = str_buffer.toString().split("<t1>");
        for(int i = 0; i < content.length ; i++)
        {
            if (content[i].equals("")) continue;
            // Example: "Title<t2>Body" gives ["Title", "Body"]; fields past tmp[1] are ignored.
            String[] tmp = content[i].split("<t2>");
            article_list.add(new Article_class(tmp[0], tmp[1]));
        }
        str_buffer = new StringBuilder();

        try {
            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(context.getAssets().open(fileNameM)));
            String mLine;
            while ((mLine = reader.readLine()) != null) {
                str_buffer.append(mLine);
            }

            reader.close();
            Log.e("IOE ", str_buffer.toString());
        } catch (IOException e) {
            //log the exception
            Log.e("IOException", " " + e.getMessage());

        }
        content = str_buffer.toString().split("<t1>");
        for(int i = 0; i < content.length ; i++)
        {
            if (content[i].equals("")) continue;
            // Movie chunks need three fields, as in "T<t2>S<t2>L". A chunk with only two throws
            // ArrayIndexOutOfBoundsException at tmp[2].
            String[] tmp = content[i].split("<t2>");
            movie_list.add(new Movie_class(tmp[0], tmp[1], tmp[2]));
        }
    }


    /*<t1>title<t2>body<t1>title<t2>body<t1>title<t2>body<t1>title<t2>body<t1>title<t2>body*/

}
