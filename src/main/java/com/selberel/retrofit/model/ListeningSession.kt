package com.selberel.retrofit.model

/**
 * All fields are var, so a session can be updated in place.
 */
data class ListeningSession(
    var startTime: Long, // Время начала воспроизведения
    var endTime: Long,   // Время окончания воспроизведения
    var timePeriodInMinutes: Int // Период времени в минутах
)
