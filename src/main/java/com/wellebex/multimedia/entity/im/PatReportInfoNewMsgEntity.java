package com.wellebex.multimedia.entity.im;

public class PatReportInfoNewMsgEntity extends com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity {
}
