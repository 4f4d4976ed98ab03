package com.wellebex.multimedia.entity.im;

public class FollowupPlanFinishEntity extends com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity {
}
