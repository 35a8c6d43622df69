/*
 * Holds the tip text explaining that location is needed to search for nearby places.
 */
package lib.app.core.util;

public class PermissionTips {
    public static final String LOCATION = "需要获取您的位置信息，用于搜索您附近的地点";
}
