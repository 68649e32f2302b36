package com.branefen.model;

/**
 * Extra account information SdkManager can hold (getExtendInfo/setExtendInfo); no field is read
 * yet.
 */
public class ExtendInfo {
}
