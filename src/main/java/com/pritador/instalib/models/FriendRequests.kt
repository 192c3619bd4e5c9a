package com.pritador.instalib.models

import androidx.annotation.Keep

/**
 * Present in the followers answer; none of its fields is read.
 */
@Keep
class FriendRequests
