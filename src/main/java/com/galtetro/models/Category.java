/*
 * Serializable navigation entry with a display sequence, a name, a level type, and up to four
 * level id and name pairs.
 */
package com.galtetro.models;

import java.io.Serializable;

public class Category implements Serializable {

    public int DisplaySequence;
    public String Level1;
    public String Level1Name;
    public String Level2;
    public String Level2Name;
    public String Level3;
    public String Level3Name;
    public String Level4;
    public String Level4Name;
    public String LevelType;
    public String Name;



}
