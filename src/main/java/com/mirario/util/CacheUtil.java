package com.mirario.util;

import java.io.File;
import java.text.DecimalFormat;

/**
 * 缓存目录的大小统计与清理
 */
public class CacheUtil {

    /**
     * 目录（含子目录）下所有文件的总字节数
     */
    public static long getDirSize(File dir) {
        if (dir == null || !dir.exists()) {
            return 0L;
        }
        if (dir.isFile()) {
            return dir.length();
        }
        long size = 0L;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                size += getDirSize(file);
            }
        }
        return size;
    }

    /**
     * 字节数转为 B/KB/MB/GB 文本，保留2位小数
     */
    public static String formatSize(long size) {
        DecimalFormat formater = new DecimalFormat("0.00");
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024L * 1024) {
            return formater.format(size / 1024.0) + "KB";
        } else if (size < 1024L * 1024 * 1024) {
            return formater.format(size / (1024.0 * 1024)) + "MB";
        }
        return formater.format(size / (1024.0 * 1024 * 1024)) + "GB";
    }

    /**
     * 删除目录下的所有文件；deleteDir 为 true 时连目录本身一起删除
     */
    public static void deleteFiles(File dir, boolean deleteDir) {
        if (dir == null || !dir.exists()) {
            return;
        }
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    deleteFiles(file, true);
                } else {
                    file.delete();
                }
            }
        }
        if (deleteDir) {
            dir.delete();
        }
    }
}
