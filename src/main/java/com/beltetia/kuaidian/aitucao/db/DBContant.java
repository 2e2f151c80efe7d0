/*
 * Constants naming a database, its schema version, a read table and its nid column.
 */
package com.beltetia.kuaidian.aitucao.db;

public class DBContant {

    public static final String DB_NAME="Zhihu";
    public static final int DB_VERSION=1;

    public static final String TABLE_READ="read";
    public static  final String READ_COL_NID="nid";

}
