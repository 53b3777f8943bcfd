package com.hc360.yellowpage.service;

/** Sends the heartbeat when nothing was sent for an interval; a failed send reconnects. */
final class HeartbeatTask implements Runnable {
    final LongConnectService service;

    HeartbeatTask(LongConnectService service) {
        this.service = service;
    }

    @Override
    public void run() {
        if (System.currentTimeMillis() - service.lastSendTime < LongConnectService.HEART_BEAT_INTERVAL) {
            service.handler.postDelayed(this, LongConnectService.HEART_BEAT_INTERVAL);
        } else if (!service.sendMsg(service.accessKey)) {
            if (service.socketReader != null) {
                service.socketReader.stopReading();
            }
            service.new ConnectThread().start();
        }
    }
}
