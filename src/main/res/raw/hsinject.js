// Page side of the app's JS bridge, injected by ModuleAdvertWebClient when a page finishes.
// A page calls WellebexBridge.callHandler(name, data, callback); the bridge queues the message and
// loads wellebex://__QUEUE_MESSAGE__/, the app then runs WellebexBridge.fetchQueue(), which hands the
// queue back as wellebex://return/fetchQueue/<json>. The app's answers and calls come in through
// WellebexBridge.handleMessageFromNative(json).
(function () {
    if (window.WellebexBridge) {
        return;
    }
    var sendQueue = [];
    var handlers = {};
    var callbacks = {};
    var uniqueId = 1;
    var frame = document.createElement('iframe');
    frame.style.display = 'none';
    document.documentElement.appendChild(frame);

    function send(message) {
        sendQueue.push(message);
        frame.src = 'wellebex://__QUEUE_MESSAGE__/';
    }

    function callHandler(handlerName, data, callback) {
        var message = {handlerName: handlerName, data: typeof data === 'string' ? data : JSON.stringify(data || {})};
        if (callback) {
            var callbackId = 'cb_' + (uniqueId++) + '_' + new Date().getTime();
            callbacks[callbackId] = callback;
            message.callbackId = callbackId;
        }
        send(message);
    }

    function registerHandler(handlerName, handler) {
        handlers[handlerName] = handler;
    }

    function fetchQueue() {
        var json = JSON.stringify(sendQueue);
        sendQueue = [];
        frame.src = 'wellebex://return/fetchQueue/' + encodeURIComponent(json);
    }

    function handleMessageFromNative(json) {
        var message = JSON.parse(json);
        if (message.responseId) {
            var callback = callbacks[message.responseId];
            delete callbacks[message.responseId];
            if (callback) {
                callback(message.responseData);
            }
            return;
        }
        var respond = function (responseData) {
            if (message.callbackId) {
                send({responseId: message.callbackId, responseData: responseData});
            }
        };
        var handler = handlers[message.handlerName];
        if (handler) {
            handler(message.data, respond);
        }
    }

    window.WellebexBridge = {
        callHandler: callHandler,
        registerHandler: registerHandler,
        fetchQueue: fetchQueue,
        handleMessageFromNative: handleMessageFromNative
    };
})();
