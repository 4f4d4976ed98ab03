/*
 * Keeps log records as text files in a per-package folder on external storage, one record per
 * line. Every operation first resolves that folder through getLogDir, which needs setContext
 * called beforehand. When storage is not mounted or the folder can't be made, reads return null,
 * appends return false and removals report true. Appends and deletes report their outcome to the
 * listener if one is set.
 */
package com.wellebex.log.impl;

import android.content.Context;
import android.os.Environment;

import com.wellebex.log.api.LogStorage;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class FileLogStorage implements LogStorage {

    private StorageListener listener;
    private Context context;

    /**
     * 设置当前Application context
     * @param context
     */
    @Override
    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * 获取日志存放点
     *
     * @return 返回 null 表示没有，出错了
     */
    public File getLogDir() {

        File fDir = null;

        try {
            // Only mounted external storage is used; otherwise the method returns null, with no
            // internal fallback.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) { // 只使用sd卡

                File top = new File(Environment.getExternalStorageDirectory(), "sample_log");

                // A null context throws here, and the catch turns that into a null result.
                fDir = new File(top, context.getPackageName());

                if(!fDir.exists()){
                    fDir.mkdirs();
                }

                // Covers both a plain file occupying the path and a failed mkdirs.
                if (!fDir.isDirectory()) {
                    fDir = null;
                }
            }
        } catch (Exception e) {
            //不再处理，程序继续向下走
        }

        return fDir;
    }

    /**
     * 列出日志目录下的文件名
     * @return 没有文件时返回 null
     */
    @Override
    public List<String> listNames() {
        File logDir = getLogDir();
        if (logDir == null) {
            return null;
        }

        // 文件夹存在才返回
        List<String> names = new ArrayList<>();
        File[] files = logDir.listFiles();
        if (files != null && files.length > 0) {
            for (File file : files) {
                // Subfolders are skipped, so only regular files are offered for reading or upload.
                if (file != null && file.isFile()) {
                    names.add(file.getName());
                }
            }
        }

        // An empty folder gives null, not an empty list, and callers check for that.
        return names.size() != 0 ? names : null;
    }

    @Override
    public List<String> readLines(String filename) {

        if (filename == null) {
            return null;
        }

        File logDir = getLogDir();
        if (logDir == null) {
            return null;
        }

        // resolveFile creates the file when it is missing, so reading an unknown name leaves an
        // empty file behind and returns null.
        File file = resolveFile(logDir, filename);

        if (file == null) {
            return null;
        }

        BufferedReader reader = null;
        List<String> lines = new ArrayList<>();
        try {
            // readLine strips the CRLF written by appendLines, so each entry is one record.
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
            String line = null;
            while (true) {
                line = reader.readLine();
                if (line != null) {
                    lines.add(line);
                } else {
                    break;
                }
            }
            reader.close();
        } catch (IOException e) {
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException e) {
                //也不做啥
            }
        }

        // An empty file gives null. A read that fails midway returns the lines read so far.
        return lines.size() != 0 ? lines : null;
    }

    @Override
    public boolean appendLine(String filename, String line){
        if(line == null){
            return false;
        }

        List<String> lines = new ArrayList<>();
        lines.add(line);

        return appendLines(filename, lines);
    }

    /**
     * 追加内容
     * @param filename
     * @param lines
     * @return
     */
    public boolean appendLines(String filename, List<String> lines) {

        boolean isSuccess = false;

        if (filename == null || lines == null || lines.size() == 0) {
            return isSuccess;
        }

        File logDir = getLogDir();
        if (logDir == null) {
            return isSuccess;
        }

        File file = resolveFile(logDir, filename);

        if(file == null){
            return isSuccess;
        }

        FileWriter writer = null;

        try {
            // true opens the file in append mode, so earlier records are kept.
            writer = new FileWriter(file, true);

            String content = "";
            for(int i = 0 ; i < lines.size() ; i++){
                // Each line gets a CRLF terminator: lines a and b become a CRLF b CRLF, sent in a
                // single write.
                content += lines.get(i) + "\r\n";
            }
            writer.write(content);

            // Set once write returns; the listener is told before the writer is closed in finally.
            isSuccess = true;

            if (listener != null) {
                listener.onAppended();
            }

        } catch (IOException e) {
            if (listener != null) {
                listener.onAppendFailed();
            }
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (Exception e) {
                    //再不好啦
                }
            }
        }

        return isSuccess;
    }

    @Override
    public boolean removeFile(String filename) {
        boolean deleted = false;
        if(filename == null || filename.trim().length() == 0){
            return deleted;
        }
        File logDir = getLogDir();
        if (logDir == null) {
            // Treats an unavailable folder as already removed, as the interface specifies.
            return true;
        }

        // Unlike reads and appends, deletion uses the path directly and never creates the file. A
        // missing file returns false without notifying the listener.
        File file = new File(logDir, filename);
        if (file.exists() && file.isFile()) {
            try {
                deleted = file.delete();
                if (listener != null) {
                    if (deleted) {
                        listener.onDeleted();
                    } else {
                        listener.onDeleteFailed();
                    }
                }
            } catch (Exception e) {
                if (listener != null) {
                    listener.onDeleteFailed();
                }
            }
        }

        return deleted;
    }

    @Override
    public void setListener(StorageListener listener) {
        this.listener = listener;
    }

    /**
     * 生成文件
     * @param logDir
     * @param filename
     * @return null 表示 生成失败
     */
    private File resolveFile(File logDir, String filename){
        File file = new File(logDir, filename);
        boolean status = false;
        // An existing directory at this name is deleted, which succeeds only if it is empty, and
        // is replaced by an empty file.
        if (file.exists()) {
            if (file.isFile()) {
                status = true;
            } else {
                // 存在但是不是文件，直接干
                if(file.delete()){
                    try {
                        status = file.createNewFile();
                    } catch (Exception e) {

                    }
                }
            }
        } else {
            try {
                status = file.createNewFile();
            } catch (Exception e) {

            }
        }

        // Null whenever the path could not be made into a regular file.
        return status ? file : null;
    }
}
