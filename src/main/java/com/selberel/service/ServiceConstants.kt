package com.selberel.service

/**
 * Intent actions handled by NotificationService and the id of its foreground notification.
 */
object ServiceConstants {

    /**
     * The action strings carry the app package as a prefix, so they do not collide with other
     * apps' actions.
     */
    object ACTION {
        const val STARTFOREGROUND_ACTION = "com.selberel.action.startforeground"
        const val PREV_ACTION = "com.selberel.action.prev"
        const val PLAY_ACTION = "com.selberel.action.play"
        const val NEXT_ACTION = "com.selberel.action.next"
        const val STOPFOREGROUND_ACTION = "com.selberel.action.stopforeground"
    }

    object NOTIFICATION_ID {
        /**
         * startForeground does not accept 0. Reusing this id lets later posts replace the same
         * notification.
         */
        const val FOREGROUND_SERVICE = 101
    }
}
