package com.wellebex.multimedia.entity.im;

public class FollowupPlanCreateEntity extends com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity {
}
