package shortcut.badge.util;

import android.content.Context;

import me.leolin.shortcutbadger.ShortcutBadger;

/**
 * 桌面图标未读数，交给 ShortcutBadger 处理；count 为 0 时清除。返回是否设置成功。
 */
public class BadgeUtils {

    public static boolean setBadgeCount(Context context, int count) {
        return ShortcutBadger.applyCount(context, count);
    }
}
