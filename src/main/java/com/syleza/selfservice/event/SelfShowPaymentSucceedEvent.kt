/*
 * Data-free event; AdFragment answers it by showing the payment-succeeded page with a countdown.
 */
package com.syleza.selfservice.event

class SelfShowPaymentSucceedEvent
