package com.hc360.yellowpage.utils;

import android.provider.CallLog;

import com.hc360.yellowpage.entity.CallLogEntity;

import java.util.ArrayList;
import java.util.List;

/** The call-log entries of one kind, by the type of their latest call or by being a contact. */
public class CallLogFilter {

    static List<CallLogEntity> byType(List<CallLogEntity> callLogs, int type) {
        List<CallLogEntity> list = new ArrayList<CallLogEntity>();
        for (CallLogEntity callLog : callLogs) {
            if (callLog.Last_Contact_Call_Type == type) {
                list.add(callLog);
            }
        }
        return list;
    }

    public static List<CallLogEntity> filterIncoming(List<CallLogEntity> callLogs) {
        return byType(callLogs, CallLog.Calls.INCOMING_TYPE);
    }

    public static List<CallLogEntity> filterOutgoing(List<CallLogEntity> callLogs) {
        return byType(callLogs, CallLog.Calls.OUTGOING_TYPE);
    }

    public static List<CallLogEntity> filterMissed(List<CallLogEntity> callLogs) {
        return byType(callLogs, CallLog.Calls.MISSED_TYPE);
    }

    public static List<CallLogEntity> filterRejected(List<CallLogEntity> callLogs) {
        return byType(callLogs, CallLog.Calls.REJECTED_TYPE);
    }

    /** Numbers that are not in the phone's contacts. */
    public static List<CallLogEntity> filterStrangers(List<CallLogEntity> callLogs) {
        List<CallLogEntity> list = new ArrayList<CallLogEntity>();
        for (CallLogEntity callLog : callLogs) {
            if (!callLog.isMyContact) {
                list.add(callLog);
            }
        }
        return list;
    }

    public static List<CallLogEntity> filterUnknown(List<CallLogEntity> callLogs) {
        return filterStrangers(callLogs);
    }
}
