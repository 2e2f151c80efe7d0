/*
 * Stand-in for the Baidu map SDK's BaiduMapOptions: the options a MapView is created with (the
 * plain stand-in map has none to take).
 */
package com.baidu.mapapi.map;

public class BaiduMapOptions {
}
