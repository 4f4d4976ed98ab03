package com.wellebex.patient.flag;

/**
 * 事件：宣教文章已删除，列表需要刷新
 */
public class ArticleRemovedEvent {
}
