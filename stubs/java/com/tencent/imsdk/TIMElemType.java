/* Stand-in for Tencent IM's TIMElemType (com.tencent.imsdk): the served SDK runs only as Android
 * native code. The types of the element classes here. */
package com.tencent.imsdk;

public enum TIMElemType {
    Text,
    Image,
    Sound,
    Custom,
    File,
    GroupTips,
    Face,
    Location,
    GroupSystem
}
