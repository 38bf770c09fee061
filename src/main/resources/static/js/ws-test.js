// Shared by the four test pages (templates/test/websocket): STOMP over SockJS on this origin's /ws.
// SEND bodies are JSON without a content-type header; every broadcast body is a JSON string.
function $(id) { return document.getElementById(id); }
function val(id) { return $(id).value.trim(); }
function log(text) { $('log').textContent = new Date().toLocaleTimeString() + ' ' + text + '\n' + $('log').textContent; }
function connect(headers, onConnect) {
  const client = new StompJs.Client({
    webSocketFactory: () => new SockJS('/ws'), connectHeaders: headers || {}, reconnectDelay: 0,
    onConnect: () => { log('CONNECTED ' + JSON.stringify(headers || {})); onConnect(client); },
    onStompError: frame => log('ERROR ' + frame.headers.message),
    onWebSocketClose: () => log('DISCONNECTED')
  });
  client.activate();
  return client;
}
function send(client, destination, body) {
  if (!client || !client.connected) { log('not connected'); return; }
  client.publish({ destination: destination, body: JSON.stringify(body) });
  log('SEND ' + destination + ' ' + JSON.stringify(body));
}
function sub(client, destination, handler) {
  return client.subscribe(destination, m => { log('MESSAGE ' + destination + ' ' + m.body); if (handler) handler(JSON.parse(m.body)); });
}
async function rest(url) {
  const res = await fetch(url);
  const json = await res.json();
  log('GET ' + url + ' ' + JSON.stringify(json));
  return json;
}
