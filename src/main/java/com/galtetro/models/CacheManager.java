/*
 * ORMLite table row mapping a url key to cached data text, with a database-generated integer id.
 */
package com.galtetro.models;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class CacheManager {

    @DatabaseField(generatedId=true)
    private int id;
    @DatabaseField
    public String urlKey;
    @DatabaseField
    public String cacheData;
}
