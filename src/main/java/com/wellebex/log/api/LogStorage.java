/*
 * Line-oriented named storage. Records are appended one line at a time to named files, which can
 * then be listed, read back whole and removed. A listener hears the outcome of each append and
 * each delete.
 */
package com.wellebex.log.api;

import android.content.Context;

import java.util.List;

public interface LogStorage {

    /**
     * 上下文environment
     * @param context
     */
    public void setContext(Context context);

    public List<String> listNames();

    public List<String> readLines(String filename);

    //不存在则创建，存在则追加
    public boolean appendLine(String filename, String line);

    //删除文件，日志目录不可用时返回 true
    public boolean removeFile(String filename);

    public void setListener(StorageListener l);

    public interface StorageListener {
        public void onAppended();

        public void onAppendFailed();
        //storage被删除了
        public void onDeleted();

        public void onDeleteFailed();
    }
}
