/*
 * Mutable pair of title and body strings, built with a no-argument constructor and filled in field
 * by field.
 */
package com.jaltelio.novelmax.pagecore;

public class CharBody{
    public String title;
    public String body;
    public CharBody() {}
}
