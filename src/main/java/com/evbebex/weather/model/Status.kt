package com.evbebex.weather.model

/*
 * State of a Resource: data arrived, failed, or is on its way (stored data shown meanwhile).
 */
enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}
