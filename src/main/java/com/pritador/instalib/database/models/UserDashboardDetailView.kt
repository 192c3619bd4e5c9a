package com.pritador.instalib.database.models

import androidx.annotation.Keep

@Keep
data class UserDashboardDetailView(

    val followingNotFollowCount: Int, // following bizi takip etmeyen
    val followingFollowCount: Int, // following bizi takip eden
    val followerNotFollow: Int, // seni takip edip onlarında takip etmediği
    val newFollowerCount: Int, // yeni takipçi
    val lostFollowerCount: Int, // kaybetikleri
    val blockFollowerCount: Int, // beni engelleyenler
    val closedAccountsCount: Int, // hesabını kapatan
    val totalLikeCount: Int, // toplam beğeni
    val totalCommentCount: Int, // toplam yorum
    val totalMediaCount: Int, // toplam medya
    val totalVideoCount: Int, // toplam video
    val totalPhotoCount: Int, // toplam fotoğraf
    val followingCount: Int, // toplam takip edilen
    val followerCount: Int // toplam takipçi
)
