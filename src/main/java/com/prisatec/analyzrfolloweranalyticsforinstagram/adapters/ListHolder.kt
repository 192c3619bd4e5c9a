package com.prisatec.analyzrfolloweranalyticsforinstagram.adapters

/**
 * The card holder of AnalyticsAdapter, under the name the card observers use.
 */
typealias ListHolder = AnalyticsAdapter.ListHolder
