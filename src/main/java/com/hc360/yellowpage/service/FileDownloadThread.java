package com.hc360.yellowpage.service;

/**
 * Runs DownLoadService's download off the main thread, where network access is not allowed.
 */
class FileDownloadThread extends Thread {
    final DownLoadService service;
    final String fileUrl;
    final String path;

    FileDownloadThread(DownLoadService downLoadService, String fileUrl, String path) {
        this.service = downLoadService;
        this.fileUrl = fileUrl;
        this.path = path;
    }

    @Override
    public void run() {
        service.downloadFile(fileUrl, path);
    }
}
